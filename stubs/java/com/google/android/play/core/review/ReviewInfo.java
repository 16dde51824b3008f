// Stand-in for com.google.android.play.core.review.ReviewInfo (Play Core, no store here).
package com.google.android.play.core.review;

public class ReviewInfo {
}
