// Stand-in for class u of the hosted MIDlets, whose code is not part of this project.
package unnamed;

public class u {
	static Object data = new Object();

	public static void staticClinitSuperClone() {
		data = new Object();
	}

	public static void staticSuperCleaningRoutine() {
		data = null;
	}
}
