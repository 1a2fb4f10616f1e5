/*
 * Builds an Options object that holds the WebInterceptor which handles web resource interception.
 * The Builder keeps the interceptor until build passes it into Options.
 */
package unnamed;

/**
 * 网页资源拦截配置：指定实际处理拦截的 WebInterceptor
 */
public class WebConfig {

    public static class Options {
        private final WebInterceptor interceptor;

        Options(WebInterceptor interceptor) {
            this.interceptor = interceptor;
        }

        public WebInterceptor getInterceptor() {
            return interceptor;
        }
    }

    public static class Builder {
        private WebInterceptor interceptor;

        public Builder setInterceptor(WebInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public WebInterceptor getInterceptor() {
            return interceptor;
        }

        /**
         * If setInterceptor was never called, the Options holds a null interceptor.
         */
        public Options build() {
            return new Options(interceptor);
        }
    }
}
