/*
 * Pull-style frame source; callers here take null to mean no frame is available.
 */
package framing;

public interface FrameSource {
    Object next();
}
