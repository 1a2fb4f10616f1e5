/*
 * A persisted on/off setting; setEnabled reports whether saving succeeded.
 */
package unnamed;

/**
 * 一个可开关并保存的设置项
 */
public interface SettingSwitch {
    boolean isEnabled();

    /**
     * @return 是否保存成功
     */
    boolean setEnabled(boolean enabled);
}
