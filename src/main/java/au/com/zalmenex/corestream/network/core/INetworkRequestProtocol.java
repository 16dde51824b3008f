package au.com.zalmenex.corestream.network.core;

/**
 * Describes one POST request: the address it is sent to and the JSON body it carries.
 */
public interface INetworkRequestProtocol {
    // Used to form the requests resource URL
    String url();

    // Used to form the JSON pay-load
    String toJson();
}
