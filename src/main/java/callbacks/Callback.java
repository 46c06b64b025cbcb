/*
 * A single action with no arguments and no result, run through invoke.
 */
package callbacks;

/**
 * A callback without arguments.
 */
public interface Callback {
    void invoke();
}
