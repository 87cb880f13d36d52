/*
 * Performs a blocking HTTPS GET and returns its status code and body text as a Crashlytics
 * HttpResponse. A caller builds the request from a base URL and a parameter map, may add entries
 * to the public headers map, then calls execute. execute merges the parameters into the URL
 * through buildUrl, sends each header as a request property and reads the whole body as UTF-8. It
 * closes the stream and disconnects on both the success and the failure path. Headers are read
 * only when execute runs, so they must be added before that call.
 */
package app.network;

import android.util.Log;

import com.google.firebase.crashlytics.internal.network.HttpResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    /**
     * Raw map filled by the caller after construction; execute casts its entries to String pairs,
     * so any non-String key or value makes that loop throw ClassCastException.
     */
    public final HashMap headers;
    public final String url;
    /**
     * Kept by reference from the constructor and read on each execute, so changes to the caller's
     * map show up in later requests; it must be non-null because buildUrl calls entrySet on it.
     */
    public final Map<String, String> params;

    public HttpGetRequest(final String url, final HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    // Appends the URL-encoded query parameters to the base URL.
    public static String buildUrl(String baseUrl, Map<String, String> params) throws UnsupportedEncodingException {
        // Keys are appended as given while non-null values are URL-encoded as UTF-8 and null
        // values become empty, so {a="x y", b=null} gives a=x+y&b=; pair order follows the map's
        // iteration order.
        Iterator<Map.Entry<String, String>> i = params.entrySet().iterator();
        StringBuilder sb = new StringBuilder();

        if (i.hasNext()) {
            Map.Entry<String, String> param = i.next();
            sb.append(param.getKey());
            sb.append("=");
            sb.append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");
            while (i.hasNext()) {
                param = i.next();
                sb.append("&");
                sb.append(param.getKey());
                sb.append("=");
                sb.append(param.getValue() != null ? URLEncoder.encode(param.getValue(), "UTF-8") : "");
            }
        }

        String queryParams = sb.toString();
        // With no parameters the base URL comes back unchanged, even if it ends with ? or &.
        if (queryParams.isEmpty()) {
            return baseUrl;
        }
        // A base that already has a query gets the pairs joined with & (one is added unless it
        // already ends with &), otherwise ? starts the query: /p?x=1 with a=2 gives /p?x=1&a=2,
        // and /p gives /p?a=2.
        if (baseUrl.contains("?")) {
            String base = baseUrl.endsWith("&")
                    ? baseUrl
                    : baseUrl + "&";
            return base + queryParams;
        } else {
            return baseUrl + "?" + queryParams;
        }
    }

    /**
     * The URL must be https, since the connection is cast to HttpsURLConnection; connect and read
     * failures arrive as IOException.
     */
    public final HttpResponse execute() throws IOException {
        String responseString = null;
        InputStream responseStream = null;
        HttpsURLConnection connection = null;
        int responseCode;
        try {
            String urlString = buildUrl(url, params);
            String message = "GET Request URL: " + urlString;
            // The full URL, including encoded parameter values, is logged only when verbose
            // logging is enabled for the FirebaseCrashlytics tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            URL url = new URL(urlString);
            connection = (HttpsURLConnection) url.openConnection();
            // Both limits are 10000 ms: ten seconds to connect and ten seconds for each read.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
            connection.connect();
            responseCode = connection.getResponseCode();
            // getInputStream throws for error statuses such as 404, which sends control to the
            // catch block, so those responses reach the caller as exceptions rather than as an
            // HttpResponse.
            responseStream = connection.getInputStream();
            if (responseStream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"));
                // Reads in 8192-char chunks and appends only the count actually read, so a short
                // final chunk adds no leftover characters.
                char[] buffer = new char[8192];
                StringBuilder builder = new StringBuilder();
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    builder.append(buffer, 0, read);
                }
                responseString = builder.toString();
            }
        } catch (Throwable exception) {
            // Releases the stream and the connection before rethrowing, so the caller gets the
            // original Throwable after cleanup.
            if (responseStream != null) {
                responseStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw exception;
        }

        if (responseStream != null) {
            responseStream.close();
        }
        // connection cannot be null here because a failed openConnection would have thrown;
        // responseString stays null when no stream came back.
        connection.disconnect();
        return new HttpResponse(responseCode, responseString);
    }
}
