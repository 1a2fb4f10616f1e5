package unnamed;

/** Material (creative) of the Xiaoman content entrance, handed to its show and click statistics. */
public class MaterialInfo {
}
