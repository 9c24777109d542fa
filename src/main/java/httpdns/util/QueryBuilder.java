/*
 * Builds an &-joined query string from name=value pairs and can URL-encode each name and value.
 * toString returns the text built so far.
 */
package httpdns.util;

import android.text.TextUtils;

import java.net.URLEncoder;

public class QueryBuilder {
    public StringBuilder queryBuilder = new StringBuilder();
    public boolean isEncode = true;

    public QueryBuilder(boolean isEncode) {
        this.isEncode = isEncode;
    }

    public QueryBuilder addParam(String name, String value) {
        // A pair is dropped when the name or value is empty, when the value is "null" in any
        // letter case, or when the value is exactly "-1".
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value) &&
                !"null".equalsIgnoreCase(value) && !"-1".equals(value)) {
            appendParam(name, value);
        }

        return this;
    }

    public QueryBuilder addParam(String name, long value) {
        if (value == -1) {
            return this;
        }
        return addParam(name, String.valueOf(value));
    }

    /**
     * This goes through the string overload, so an int -1 is dropped there too.
     */
    public QueryBuilder addParam(String name, int value) {
        return addParam(name, String.valueOf(value));
    }

    public QueryBuilder appendParam(String name, String value) {
        if (queryBuilder.length() > 0) {
            queryBuilder.append("&");
        }

        if (isEncode) {
            // URLEncoder.encode without a charset uses the platform default encoding.
            queryBuilder.append(URLEncoder.encode(name) + "=" + URLEncoder.encode(value));
        } else {
            queryBuilder.append(name + "=" + value);
        }
        return this;
    }

    @Override
    public String toString() {
        return queryBuilder.toString();
    }
}
