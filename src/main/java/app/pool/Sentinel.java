/*
 * Empty class whose shown use is as the parameter type of the Releasable(Sentinel) constructor,
 * which is passed null.
 */
package app.pool;

public class Sentinel {
}
