package com.talratra.guang.content.base.scene.integral.jxw;

/** Which part (tab) of the JuXiangWan task wall to show. */
public class JuXiangWanLabel {
    private final String label;

    public JuXiangWanLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
