/*
 * Declares an empty class with no fields or methods.
 */
package app.banner;

public class BannerStub {
}
