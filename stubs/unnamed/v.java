// Stand-in for class v of the hosted MIDlets, whose code is not part of this project.
package unnamed;

public class v {
	static Object data = new Object();

	public static void staticClinitSuperClone() {
		data = new Object();
	}

	public static void staticSuperCleaningRoutine() {
		data = null;
	}
}
