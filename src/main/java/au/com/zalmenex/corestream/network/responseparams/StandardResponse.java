/*
 * Plain serializable holder for the API's common reply: a success flag, a message meant for the
 * user, and a nested list of error strings.
 */
package au.com.zalmenex.corestream.network.responseparams;

import java.io.Serializable;

// Reply shared by the API: {"status":true|false,"user_message":"..","response":{"errors":[".."]}}
public class StandardResponse implements Serializable {
    public static class Response implements Serializable {
        public String[] errors;
    }

    public boolean status;
    public String user_message;
    public Response response;
}
