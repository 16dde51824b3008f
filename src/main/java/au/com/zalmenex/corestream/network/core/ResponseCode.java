/*
 * Integer result codes shared by the network layer. Values 0–4 are failures found on the device,
 * the others are HTTP status values, and isValidResponseCode decides which of them count as
 * success.
 */
package au.com.zalmenex.corestream.network.core;

public class ResponseCode {
    /**
     * Also the default code in a Result, and the fallback used when Volley has no network
     * response.
     */
    public final static int ERROR = 0;

    // Local response codes
    public final static int INVALID_REQUEST_DATA  = 1;
    public final static int JSON_PARSE_ERROR = 2;
    public final static int MAPPING_ERROR = 3;
    public final static int DATA_STORE_ERROR = 4;

    // 2xx
    public final static int OK = 200;
    public final static int CREATED = 201;
    public final static int ACCEPTED = 202;
    public final static int NON_AUTH_INFO = 203;
    public final static int NO_CONTENT = 204;
    public final static int RESET_CONTENT = 205;
    public final static int PARTIAL_CONTENT = 206;
    public final static int MULTI_STATUS = 207;
    public final static int ALREADY_REPORTED = 208;
    public final static int IM_USED = 226;

    // 4xx
    public final static int BAD_REQUEST  = 400;
    public final static int UNAUTHORIZED  = 401;
    public final static int FORBIDDEN  = 403;
    public final static int NOT_FOUND = 404;
    public final static int METHOD_NOT_ALLOWED = 405;
    public final static int NOT_ACCEPTABLE = 406;
    public final static int PROXY_AUTH_REQUIRED = 407;
    public final static int REQUEST_TIMEOUT = 408;
    public final static int CONFLICT = 409;
    public final static int GONE = 410;

    public static int lowestResponseCode() {
        return ERROR;
    }

    /**
     * The range 200–230 is inclusive and covers every 2xx constant here up to IM_USED (226). For
     * example, 204 gives true, while 404 or the local code 4 gives false.
     */
    public static boolean isValidResponseCode(int responseCode) {
        return ( (responseCode >= 200) && (responseCode <= 230) );
    }
}
