package unnamed;

/** A home-screen widget handed to the host's main business service when it is set up (IMainBusinessService.handleWidgetInit). */
public interface HTWidget {
}
