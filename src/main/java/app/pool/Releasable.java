/*
 * Use-after-release guard for pooled objects. create returns an implementation holding a flag that
 * FactoryPools sets on release and clears on acquire. While the flag is set, throwIfReleased fails
 * with IllegalStateException. The Sentinel constructor simply delegates to the no-argument
 * constructor.
 */
package app.pool;

public abstract class Releasable {
    public Releasable(Sentinel sentinel) {
        this();
    }

    public static Releasable create() {
        return new Releasable.ReleasableImpl();
    }

    public Releasable() {
    }

    public abstract void setReleased(boolean isReleased);

    public abstract void throwIfReleased();

    private static class ReleasableImpl extends Releasable {
        /**
         * Volatile, so a release on one thread is seen by checks on another.
         */
        public volatile boolean released;

        public ReleasableImpl() {
            super(null);
        }

        @Override
        public void setReleased(boolean isReleased) {
            this.released = isReleased;
        }

        @Override
        public void throwIfReleased() {
            if (this.released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
