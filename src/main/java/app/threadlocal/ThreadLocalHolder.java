package app.threadlocal;

public abstract class ThreadLocalHolder {
    /**
     * skip is a compile-time constant, so reading it elsewhere never runs the static block.
     */
    public static final int skip = 0;

    static {
        // The created thread-locals are not kept anywhere
        ThreadLocal[] slots = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            slots[i] = new ThreadLocal();
        }
    }
}
