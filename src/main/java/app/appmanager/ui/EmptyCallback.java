/*
 * Callback whose invoke does nothing, for callers that need a Callback but no action.
 */
package app.appmanager.ui;

import callbacks.Callback;

public final class EmptyCallback implements Callback {
   @Override
   public final void invoke() {
   }
}
