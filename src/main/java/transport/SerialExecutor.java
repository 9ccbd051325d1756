/*
 * Accepts a runnable to run; the implementation decides how and on which thread.
 */
package transport;

public interface SerialExecutor {
    void execute(Runnable task);
}
