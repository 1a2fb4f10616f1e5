/*
 * Builds debug-menu text entries: create wraps an ISettingEdit in a DebugModelItemEdit, and
 * createJumpTest does the same for a setting whose texts are fixed when it is made. Picking the
 * entry opens a dialog whose EditText is seeded from the setting's defaultValue; the positive
 * button hands the typed text to onChangeValue. The entry keeps no value of its own, so what it
 * shows next is whatever defaultValue returns at that time.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

/** Makes text entries of the debug menu. */
public class DebugModelItemEditFac {

    public DebugModelItemEditFac() {
    }

    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        DebugModelItemEdit item = new DebugModelItemEdit();
        item.setIDebugModelItemSetting(setting);
        return item;
    }

    /** A text entry for the test-jump settings (a device number and the like). */
    public static DebugModelItem createJumpTest(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().create(setting);
    }

    /** A text entry: picking it opens a dialog to edit the value; the setting accepts or refuses it. */
    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        @Override
        public String getValueText() {
            // A null default shows as an empty string, both beside the title and in the dialog's
            // input.
            String value = setting != null ? setting.defaultValue() : null;
            return value != null ? value : "";
        }

        @Override
        public void onClick(Context context) {
            if (setting == null) {
                return;
            }
            EditText input = new EditText(context);
            // The input starts from the current value, so confirming without typing passes that
            // same value back to onChangeValue.
            input.setText(getValueText());
            // Cancel closes the dialog without calling the setting.
            new AlertDialog.Builder(context)
                    .setTitle(setting.editDialogTitleShow())
                    .setView(input)
                    .setPositiveButton(setting.rightButtonShow(),
                            (dialog, which) -> setting.onChangeValue(context, input.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            /**
             * onClick ignores the returned boolean, and the dialog closes whether the value is
             * accepted or refused.
             */
            boolean onChangeValue(Context context, String value);

            String rightButtonShow();
        }

        /** A text setting whose texts are fixed when it is made; only the change is left to the caller. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            /**
             * All four texts are fixed when the setting is made, so defaultValue keeps returning
             * the first value after a change unless a subclass overrides it.
             */
            private final String defaultValue;
            private final String title;
            private final String dialogTitle;
            private final String buttonText;

            public JumpTestISettingEdit(String defaultValue, String title, String dialogTitle, String buttonText) {
                this.defaultValue = defaultValue;
                this.title = title;
                this.dialogTitle = dialogTitle;
                this.buttonText = buttonText;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return buttonText;
            }
        }
    }
}
