/*
 * Subscribes the device for push notifications. It builds PushSubscribeParams, skips the call when
 * there is no usable device token or no profiles, and posts the params through a
 * MappedAsyncNetworkRequest typed to StandardResponse. A false status and a transport failure both
 * end in messagesSend_failed, and only a true status gives pushSubscribe_success.
 */
package au.com.zalmenex.corestream.network.requests;

import au.com.zalmenex.corestream.network.core.MappedAsyncNetworkRequest;
import au.com.zalmenex.corestream.network.requestparams.PushSubscribeParams;
import au.com.zalmenex.corestream.network.responseparams.StandardResponse;

public class PushNotificationSubscribeRequest {
    private final MappedAsyncNetworkRequest<StandardResponse> m_mappedRequestPush;
    private final Observer m_observer;

    public interface Observer {
        void pushSubscribe_success();
        void messagesSend_failed();
    }

    private MappedAsyncNetworkRequest.Observer<StandardResponse> m_requestObserver = new MappedAsyncNetworkRequest.Observer<StandardResponse>() {
        @Override
        public void request_complete(StandardResponse request_result) {
            notifySuccess(request_result.status);
        }

        @Override
        public void request_failed(int status) {
            // The int status is ignored, so a transport failure is reported exactly like a false
            // response status.
            notifySuccess(false);
        }
    };

    public PushNotificationSubscribeRequest(Observer observer) {
        m_observer = observer;

        m_mappedRequestPush = new MappedAsyncNetworkRequest(StandardResponse.class);
        m_mappedRequestPush.setObserver(m_requestObserver);
    }

    public void subscribeToPushNotificationService() {
        PushSubscribeParams params = new PushSubscribeParams();
        // A null token, or one shorter than three characters, stops the call here and no observer
        // callback fires.
        if (params.device_token == null || params.device_token.length() < 3) return;
        if (params.profiles.size() < 1) return;

        m_mappedRequestPush.cancelRequestQueue();
        m_mappedRequestPush.request(params);
    }

    // _________________________________________________ Callbacks

    private void notifySuccess(boolean status) {
        if (m_observer != null) {
            if (status) {
                m_observer.pushSubscribe_success();
            } else {
                m_observer.messagesSend_failed();
            }
        }
    }

}
