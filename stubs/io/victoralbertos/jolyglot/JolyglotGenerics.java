// Stand-in for the Jolyglot library (io.victoralbertos.jolyglot), not served by the registry:
// the JSON bridge RxCache uses to write and read its cached records.
package io.victoralbertos.jolyglot;

import java.lang.reflect.Type;

public interface JolyglotGenerics {

    String toJson(Object src);

    <T> T fromJson(String json, Type type);
}
