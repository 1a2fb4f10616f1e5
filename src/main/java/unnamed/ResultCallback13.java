package unnamed;

public interface ResultCallback13 {
    void onResult(ErrorInfo errorInfo);
}
