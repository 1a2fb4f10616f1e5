package unnamed;

/** Hears the JuXiangWan integral-wall scene module (IJuXiangWanSceneModule.setListener). */
public interface JuXiangWanListener {
}
