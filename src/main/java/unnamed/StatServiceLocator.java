/*
 * Lazily picks one shared ContextProvider: the default ContextEventSink, or an instance of a
 * handler class from SdkConfig2. getInstance uses double-checked locking on a volatile field, so
 * initInstance runs at most once and the choice then stays fixed.
 */
package unnamed;

public class StatServiceLocator {
	/**
	 * Volatile, so a thread reading outside the lock sees a fully assigned reference.
	 */
	private static volatile ContextProvider instance;

	public static ContextProvider getInstance() {
		long startTime = System.currentTimeMillis();

		if (instance == null) {
			synchronized (ContextProvider.class) {
				if (instance == null) {
					initInstance();
				}
			}
		}

		ContextProvider provider = instance;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717410525400L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return provider;
	}

	private static void initInstance() {
		long startTime = System.currentTimeMillis();
		SdkConfig2 config = ModuleManager.getModule(SdkConfig2.class);
		// Enabled logging forces the default sink even when a handler class is configured.
		if (config.isLogEnabled() || config.getHandlerClass() == null) {
			instance = new ContextEventSink();
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1717410525400L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		}

		Class<? extends ContextProvider> handlerClass = config.getHandlerClass();
		// Any failure of reflective construction, such as no public no-argument constructor, falls
		// through to the default.
		try {
			// 否则获取模块管理器中注册的自定义处理类
			instance = handlerClass.newInstance();
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1717410525400L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return;
		} catch (Exception ignored) {
		}

		// 实例化失败时使用默认实现
		instance = new ContextEventSink();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1717410525400L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
