package de.cyletra.vp2gen.plugin;

import android.util.Log;

import de.cyletra.vp2gen.core.CutlistController;
import de.cyletra.vp2gen.core.exo2.ExoPlayer;
import de.cyletra.vp2gen.model.meta.State;

import java.util.ArrayList;
import java.util.List;

/**
 * All Plugins should inherit AbstractPlugin.
 */
public abstract class AbstractPlugin {

   private static final String TAG = "AbstractPlugin";

   private final List<PluginError> errors = new ArrayList<>();

   private PluginExecutionCallback executionCallback;

   private boolean callbackCalled;

   /**
    * Set only by terminate(). Subclasses must check it themselves, because nothing here stops
    * execute or calls aborted().
    */
   protected boolean wasTerminated;

   /**
    * Hands out a snapshot and empties the store, so each error is delivered once.
    */
   public List<PluginError> consumeErrors() {
      List<PluginError> copy = new ArrayList<>(errors);
      errors.clear();
      return copy;
   }

   public void recordError(PluginError error) {
      errors.add(error);

      Log.e(TAG, "PluginError recorded: " + error.toString());
   }

   /**
    * Set this instance to finished. This should be called, if this plugin is finished, to notify
    * the registered PluginExecutionCallback about the plugins execution finish. The callback is
    * notified at most once.
    */
   public void finished() {
      Log.d(TAG, "Set " + toString() + " to finished");
      // callbackCalled is never reset, so an instance notifies once in its lifetime, even after
      // the callback is replaced.
      if (executionCallback != null && !callbackCalled) {
         callbackCalled = true;
         executionCallback.finished();
      }
   }

   /**
    * Set an PluginExecutionCallback for this plugin to get notified about executions finish. A
    * callback object allows a class, that uses the plugin to get notified about the finish of an
    * plugins execution.
    *
    * @param executionCallback the callback to add to this plugin.
    */
   public void setPluginExecutionCallback(PluginExecutionCallback executionCallback) {
      this.executionCallback = executionCallback;
   }

   /**
    * Marks this plugin as terminated. Subclasses can check the boolean wasTerminated, to do
    * nothing, or at least terminate the execution.
    */
   public void terminate() {
      wasTerminated = true;
   }

   /**
    * Execute method that runs the plugin logic
    *
    * @param videoPlayer the ExoPlayer that is currently player media content
    * @param cutlistController the CutlistController that is responsible for player configuration
    */
   public abstract void execute(ExoPlayer videoPlayer,
         CutlistController cutlistController,
         State state);

   /**
    * Every user of an plugin should implement this interface, to get notified about the end of an
    * plugins execution.
    */
   public interface PluginExecutionCallback {

      /**
       * Implementing classes have to override this method to receive a call as soon as the plugin
       * is finished.
       */
      void finished();

      /**
       * Implementing classes have to override this method to receive a call if the plugins
       * execution was aborted.
       */
      void aborted();
   }
}
