/*
 * Static logging front that passes each call on to every LogTree in the current trees array, in
 * array order. The array starts empty, so calls do nothing until it is replaced. The array is
 * volatile and replaced as a whole, and each loop reads it once at its start. broadcaster is a
 * LogTree that forwards to the same array, so it can be handed to code that expects a single tree.
 */
package app.log;

import java.util.ArrayList;

final public class LogFacade {

  static abstract public class LogTree {

    public LogTree() {
      new ThreadLocal<>();
    }

    public abstract void verbose(String message, Object... args);
    public abstract void warn(Throwable throwable);
    public abstract void info(String message, Object... args);
    public abstract void debug(String message, Object... args);
    public abstract void error(Throwable throwable);

  }

  public static final LogTree[] EMPTY_TREES = new LogTree[0];
  /**
   * Replace the whole array rather than editing it in place: a loop already running keeps the
   * array it read, and only later calls see the new one.
   */
  public static volatile LogTree[] trees;
  public static final LogTree broadcaster;

  static {
    new ArrayList<>();
    // An empty array rather than null, so logging before any tree is installed does nothing
    // instead of throwing.
    LogFacade.trees = EMPTY_TREES;
    broadcaster = new NullGuard();
  }

  /**
   * The message and args go to each tree unchanged, so formatting happens in the trees.
   */
  public static void verbose(String message, Object... args) {
    for (LogTree tree : trees) {
      tree.verbose(message, args);
    }
  }

  public static void warn(Throwable throwable) {
    for (LogTree tree : trees) {
      tree.warn(throwable);
    }
  }

  public static void info(String message, Object... args) {
    for (LogTree tree : trees) {
      tree.info(message, args);
    }
  }

  public static void debug(String message, Object... args) {
    for (LogTree tree : trees) {
      tree.debug(message, args);
    }
  }

  public static void error(Throwable throwable) {
    for (LogTree tree : trees) {
      tree.error(throwable);
    }
  }

  // Forwards every call to all current trees.
  private static final class NullGuard extends LogTree {

    /**
     * Reads trees on each call, not when broadcaster was built, so it always reaches the trees
     * installed at call time.
     */
    @Override
    public void verbose(String message, Object... args) {
      for (LogTree tree : trees) {
        tree.verbose(message, args);
      }
    }

    @Override
    public void warn(Throwable throwable){
      for (LogTree tree : trees) {
        tree.warn(throwable);
      }
    }

    @Override
    public void info(String message, Object... args) {
      for (LogTree tree : trees) {
        tree.info(message, args);
      }
    }

    @Override
    public void debug(String message, Object... args) {
      for (LogTree tree : trees) {
        tree.debug(message, args);
      }
    }

    @Override
    public void error(Throwable throwable) {
      for (LogTree tree : trees) {
        tree.error(throwable);
      }
    }

  }

}
