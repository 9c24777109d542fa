/*
 * Empty class that declares no members.
 */
package app.video;

public class VideoStub {
}
