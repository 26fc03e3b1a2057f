// Stand-in for class t of the hosted MIDlets, whose code is not part of this project.
package unnamed;

public class t {
	static Object data = new Object();

	public static void staticClinitSuperClone() {
		data = new Object();
	}

	public static void staticSuperCleaningRoutine() {
		data = null;
	}
}
