/*
 * Describes an HTTP response by its content type and a body stream that is opened on demand and
 * may throw IOException.
 */
package httpdns.response;

import java.io.IOException;
import java.io.InputStream;

public interface HttpResponse {
    String getContentType();

    InputStream openStream() throws IOException;
}
