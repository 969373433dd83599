/*
 * Stand-in, not a real OpenGL: no GL context can be had here (under Robolectric the GL thread
 * never calls the renderer), so the start program and the tests call the renderer's surface
 * methods with this GL10. Every call answers its type's default value and is counted by name.
 */
package app.game.stubs;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import javax.microedition.khronos.opengles.GL10;

public final class CountingGL implements InvocationHandler
{
	private final Map<String, Integer> calls = new HashMap<String, Integer>();
	public final GL10 gl = (GL10)Proxy.newProxyInstance(GL10.class.getClassLoader(),
		new Class<?>[] { GL10.class }, this);

	public Object invoke(Object proxy, Method method, Object[] args)
	{
		calls.merge(method.getName(), 1, Integer::sum);
		Class<?> type = method.getReturnType();
		return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
	}

	public int count(String name)
	{
		return calls.getOrDefault(name, 0);
	}
}
