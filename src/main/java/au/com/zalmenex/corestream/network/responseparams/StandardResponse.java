/*
 * Base reply mapped from JSON: a success flag, a message for the user, and nested error strings
 * that subclasses inherit.
 */
package au.com.zalmenex.corestream.network.responseparams;

// Reply shared by the API: {"status":true|false,"user_message":"..","response":{"errors":[".."]}}
public class StandardResponse {
    public static class Response {
        public String[] errors;
    }

    public boolean status;
    public String user_message;
    public Response response;
}
