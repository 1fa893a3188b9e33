// Stand-in for Applied Energistics 2's IPriorityHost: only what this mod uses.
package appeng.helpers;

public interface IPriorityHost {
	int getPriority();

	void setPriority(int newValue);
}
