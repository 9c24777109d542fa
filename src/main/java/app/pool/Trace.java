/*
 * Tracing hooks with empty bodies: calls that begin or end a section, with or without arguments,
 * have no effect.
 */
package app.pool;

public final class Trace {
    public static void beginSection(String sectionName) {
    }

    public static void endSection() {
    }

    public static void beginSectionWithArg(String sectionName, Object arg) {
    }

    public static void beginSectionWithArgs(String sectionName, Object arg1, Object arg2, Object arg3) {
    }
}
