package unnamed;

/**
 * 执行统计后台任务（BaseTask）的调度者类型
 */
public interface TaskScheduler {
}
