/*
 * Forwards each proxied call to the factory's target by reflection. When a listener is set, the
 * call is wrapped with the listener's before and after hooks, and each hook is logged to stdout.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ProxyHandler implements InvocationHandler {
    public final ProxyFactory proxyFactory;

    public ProxyHandler(ProxyFactory proxyFactory) {
        this.proxyFactory = proxyFactory;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The listener is checked separately before and after the call, so setting or clearing it
        // mid-call changes which hooks run.
        if (proxyFactory.listener != null) {
            System.out.println("开始代理");
            proxyFactory.listener.before(proxyFactory.target);
        }
        // If the target method throws, reflection wraps the exception in InvocationTargetException
        // and it propagates from here, so after() is not called.
        Object invoke = method.invoke(proxyFactory.target, args); // 反射调用原始方法，返回方法执行结果
        if (proxyFactory.listener != null) {
            System.out.println("结束代理...");
            proxyFactory.listener.after(proxyFactory.target);
        }
        return invoke;
    }
}
