/*
 * Query builder that removes every "&" from parameter keys and values before adding them, e.g.
 * "a&b" becomes "ab", while null keys or values pass through unchanged.
 */
package egame.log;

import httpdns.util.QueryBuilder;

public class AmpersandStrippingParams extends QueryBuilder {

	public AmpersandStrippingParams(boolean encode) {
		super(encode);
	}

	@Override
	public QueryBuilder addParam(String key, String value) {
		if (key != null) {
			key = key.replace("&", "");
		}
		if (value != null) {
			value = value.replace("&", "");
		}
		super.addParam(key, value);
		return this;
	}
}
