/*
 * Upload body wrapping a stream, typed as plain text; each openStream call returns a new buffered
 * view over the same underlying stream.
 */
package egame.log;

import java.io.BufferedInputStream;
import java.io.InputStream;

import httpdns.response.HttpResponse;

public final class InputStreamBody implements HttpResponse {

	public final InputStream stream;

	public InputStreamBody(InputStream stream) {
		this.stream = stream;
	}

	@Override
	public InputStream openStream() {
		return new BufferedInputStream(stream);
	}

	@Override
	public String getContentType() {
		return "text/plain";
	}
}
