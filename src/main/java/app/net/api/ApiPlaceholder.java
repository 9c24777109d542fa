/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.net.api;

public class ApiPlaceholder {
}
