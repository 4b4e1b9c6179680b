// Stand-in: a second name for the tree's dialog parameters, the same as h.AlertDialogParams.
package alert;

public class AlertDialogParams extends h.AlertDialogParams {
}
