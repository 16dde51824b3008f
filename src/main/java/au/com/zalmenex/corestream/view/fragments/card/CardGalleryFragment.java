/*
 * Shows a card's gallery images full screen: a ViewPager of zoomable pages, a row of dots that
 * marks the current page, and a long-press menu that saves the shown image. onStart builds an
 * ImageAdapter from the card's images, attaches the page listener and rebuilds the dots. On each
 * page change, every dot resets and only the selected index is highlighted. Saving reads the
 * bitmap from the page view tagged with the current position and compresses it to JPEG. It writes
 * the result to an app-named folder under the public Pictures directory, then posts a notification
 * that opens the file through a FileProvider URI.
 */
package au.com.zalmenex.corestream.view.fragments.card;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import au.com.zalmenex.corestream.data.models.CardGalleryImage;
import au.com.zalmenex.corestream.data.views.CardEntity;
import au.com.zalmenex.corestream.databinding.FragmentCardGalleryBinding;
import au.com.zalmenex.corestream.utilities.utils.Log;

import com.corestream.assets.R;
import com.ortiz.touchview.TouchImageView;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CardGalleryFragment extends CardLoadingFragment implements View.OnCreateContextMenuListener {
    private FragmentCardGalleryBinding binding;

    /* ---------------------------------------------------
        CONFIG
    ----------------------------------------------------*/

    public static CardGalleryFragment newFragment(CardEntity card) {
        CardGalleryFragment fragment = new CardGalleryFragment();
        // The card is stored directly on the inherited field; onStart dereferences it, so it must
        // be non-null before the fragment starts.
        fragment.card = card;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCardGalleryBinding.inflate(getLayoutInflater());

        addViewListeners();

        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new adapter is built on every start from the card's current gallery list.
        m_adapter = new ImageAdapter(card.getGalleryImages());
        binding.fragmentCardGalleryViewpager.setAdapter(m_adapter);
        binding.fragmentCardGalleryViewpager.setCurrentItem(0);

        // Removing before adding keeps a single listener registered across repeated onStart calls.
        binding.fragmentCardGalleryViewpager.removeOnPageChangeListener(viewPagerPageChangeListener);
        binding.fragmentCardGalleryViewpager.addOnPageChangeListener(viewPagerPageChangeListener);
        // The fragment itself supplies the context menu for long presses on the pager.
        binding.fragmentCardGalleryViewpager.setOnCreateContextMenuListener(this);

        loadDots();
    }

    /* ---------------------------------------------------
        Buttons
    ----------------------------------------------------*/

    private void addViewListeners() {
        binding.fragmentCardGalleryCloseButton.setOnClickListener(view -> onClickButtonClose());
    }

    void onClickButtonClose() {
        // Closing finishes the whole host activity, not just this fragment.
        requireActivity().finish();
    }


    /* ---------------------------------------------------
        UI
    ----------------------------------------------------*/


    ImageAdapter m_adapter;
    /**
     * One dot per adapter item, so dot i stands for page i.
     */
    List<TextView> m_paginationDots;

    void loadDots() {
        // Rebuilding the list and clearing the container stops dots from piling up on a restart.
        m_paginationDots = new ArrayList<>();
        binding.fragmentCardGalleryDotContainer.removeAllViews();

        for(int i = 0; i < m_adapter.getCount(); i++){
            TextView tv = new TextView(getContext());
            tv.setText(R.string.dot);
            tv.setTextSize(25);
            tv.setTypeface(null, Typeface.BOLD);
            // 0xFF888888 is opaque grey for unselected dots; the selected dot becomes opaque
            // white.
            tv.setTextColor(0xFF888888);

            binding.fragmentCardGalleryDotContainer.addView(tv);
            m_paginationDots.add(tv);
        }

        // Page 0 is highlighted to match setCurrentItem(0) in onStart.
        selectDotAtIndex(0);
    }

    void selectDotAtIndex(int index) {
        // The bounds check covers an empty gallery: with no dots, 0 > 0 is false and nothing is
        // highlighted.
        if(m_paginationDots.size() > index) {
            m_paginationDots.get(index).setTextColor(0xFFFFFFFF);
            m_paginationDots.get(index).setScaleX(1.4f);
            m_paginationDots.get(index).setScaleY(1.4f);
        }
    }

    private final ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            // Resetting every dot first clears the previous highlight without tracking which one
            // it was.
            for(TextView tv: m_paginationDots) {
                tv.setTextColor(0xFF888888);
                tv.setScaleX(1.0f);
                tv.setScaleY(1.0f);
            }

            selectDotAtIndex(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    public class ImageAdapter extends PagerAdapter {
        private final List<CardGalleryImage> m_images;
        /**
         * Holds the last container passed to instantiateItem, which getViewAtPos searches; it
         * stays null until a page is created.
         */
        private ViewGroup m_Container;

        public ImageAdapter(List<CardGalleryImage> images) {
            m_images = images;
        }

        @Override
        public int getCount() {
            return m_images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Picasso loads into the view asynchronously, so the drawable can still be null when a
            // save is requested.
            TouchImageView photoView = new TouchImageView(requireContext());
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            String imageSrc = m_images.get(position).src;
            Picasso.get()
                    .load(imageSrc)
                    .into(photoView);

            // Registration on the activity makes a long press on this page open the context menu
            // built by onCreateContextMenu.
            requireActivity().registerForContextMenu(photoView);
            // The boxed position tag is matched with equals by findViewWithTag, which lets
            // getViewAtPos find this page later.
            photoView.setTag(position);

            container.addView(photoView);
            m_Container = container;
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view returned by instantiateItem, since isViewFromObject treats
            // that view as the page key.
            container.removeView((ImageView) object);
        }

        public TouchImageView getViewAtPos(int pos) {
            // Returns null for pages the pager has already destroyed or not yet created.
            return (TouchImageView) m_Container.findViewWithTag(pos);
        }
    }

    /* ---------------------------------------------------
        Save Image
    ----------------------------------------------------*/

    private int getCurrentImagePos() {
        return binding.fragmentCardGalleryViewpager.getCurrentItem();
    }

    private String getCurrentImageSrc() {
        int pos = getCurrentImagePos();
        // Reads the adapter's private list directly, which Java allows from the enclosing class.
        return m_adapter.m_images.get(pos).src;
    }

    private Bitmap getCurrentImage() {
        TouchImageView img = m_adapter.getViewAtPos(getCurrentImagePos());
        // Null means the page view is not in the container or Picasso has not set an image yet;
        // the save is then skipped.
        if(img == null || img.getDrawable() == null) {
            return null;
        }
        // The cast requires a BitmapDrawable; any other drawable type throws ClassCastException.
        return ((BitmapDrawable) img.getDrawable()).getBitmap();
    }

    private ByteArrayOutputStream getCompressedBitmap(Bitmap bmp) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Always re-encodes as JPEG at quality 80, whatever format the source used.
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out;
    }

    private String getImageFileFromUri(String src) {
        Uri uri = Uri.parse(src);
        // Keeps only the final path segment, so a path ending in /images/photo.png yields
        // photo.png.
        return uri.getLastPathSegment();
    }

    private Bitmap getBitmapFromFilePath(String path) {
        // Decodes the saved file again for the notification preview; BitmapFactory returns null if
        // it cannot decode it.
        return BitmapFactory.decodeFile(path);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // Adds a single item labelled with the save string, using the long-pressed view's id.
        menu.add(Menu.NONE, v.getId(), Menu.NONE, getString(au.com.zalmenex.corestream.R.string.button_save));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Every selected item, whatever its id, saves the image on the current page.
        saveCurrentImage();
        return super.onContextItemSelected(item);
    }

    /* ---------------------------------------------------
        Save image
    ----------------------------------------------------*/

    private void saveCurrentImage() {
        Bitmap bmp = getCurrentImage();
        if(bmp == null) {
            // the image may still be loading
            Log.debug("Failed to get bitmap from view");
            return;
        }
        ByteArrayOutputStream out = getCompressedBitmap(bmp);

        String src = getCurrentImageSrc();
        String fileName = getImageFileFromUri(src);
        // Prefixes the card id, so card 42 and photo.png give 42-photo.png. The bytes are JPEG
        // even if the extension differs, and a later save of the same image overwrites the file.
        fileName = card.id_card + "-" + fileName;

        // Returns null when the file cannot be opened or written.
        File file = saveImageToFile(fileName, out);
        if(file != null) {
            notifyUserImageSaved(file);
        } else {
            Log.card("TODO: Notify when fail ");
        }
    }

    /* ---------------------------------------------------
        Notification
    ----------------------------------------------------*/

    private void notifyUserImageSaved(File file) {
        // A random id gives each save its own notification; a repeated id would replace the
        // earlier one.
        int notificationId = new Random().nextInt();

        // The authority is the package name plus ".provider" and must match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().getApplicationContext()
                        .getPackageName() + ".provider", file);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The read grant lets the chosen viewer open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");

        // Request code 0 is shared, but intents with different data URIs count as different, so
        // each notification keeps its own file. FLAG_IMMUTABLE is required for PendingIntents on
        // recent Android versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(requireContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Posted on the local channel, grouped under IMAGE_SAVE, and auto-cancelled when tapped.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(requireContext(), getString(au.com.zalmenex.corestream.R.string.notification_channel_local))
                        .setGroup(NOTIFICATION_GROUP_IMAGE_SAVE)
                        .setAutoCancel(true)
                        .setSmallIcon(R.mipmap.ic_launcher_round)
                        .setContentTitle(getString(au.com.zalmenex.corestream.R.string.download_complete))
                        .setContentText(getString(au.com.zalmenex.corestream.R.string.button_open))
                        .setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(getBitmapFromFilePath(file.getAbsolutePath())))
                        .setContentIntent(pendingIntent);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(requireContext().getApplicationContext());

        notificationManager.notify(notificationId, builder.build());
    }

    private static final String NOTIFICATION_GROUP_IMAGE_SAVE = "IMAGE_SAVE";

    /* ---------------------------------------------------
        Save image file
    ----------------------------------------------------*/

    private File saveImageToFile(String fileName, ByteArrayOutputStream outputStream) {
        // The target folder is Pictures/<app name> in public external storage; mkdirs creates it
        // if missing.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getString(R.string.app_name));
        file.mkdirs();
        File newFile = new File(file, fileName);

        try {
            // Writes the whole compressed buffer; any IO failure is printed and the method returns
            // null.
            FileOutputStream fos = new FileOutputStream(newFile);
            fos.write(outputStream.toByteArray());
            fos.flush();
            fos.close();
            return newFile;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
