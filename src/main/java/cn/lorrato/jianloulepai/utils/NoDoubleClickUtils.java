package cn.lorrato.jianloulepai.utils;

/**
 * 防止重复点击
 */
public class NoDoubleClickUtils {

    private static final int SPACE_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when this tap comes within one second of the last tap that was let through.
     */
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < SPACE_TIME) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }
}
