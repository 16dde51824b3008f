/*
 * A plain holder for one client row read from a legacy database: its id, its API key and its
 * selected flag.
 */
package au.com.zalmenex.corestream.data.existing;

public class ExistingClient {
    public String clidentId;
    public String apikey;
    public boolean status_selected;

    public ExistingClient(String clidentId, String apikey, boolean status_selected){
        this.clidentId = clidentId;
        this.apikey = apikey;
        this.status_selected = status_selected;
    }
}
