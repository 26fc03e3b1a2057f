// Stand-in for class l of the hosted MIDlets, whose code is not part of this project.
package unnamed;

public class l {
	static Object data = new Object();

	public static void staticClinitSuperClone() {
		data = new Object();
	}

	public static void staticSuperCleaningRoutine() {
		data = null;
	}
}
