/*
 * Holds the locals of MainActivity.processSales across its suspensions, such as an iterator,
 * counters and the current sale with its items, and re-enters processSales with the activity when
 * resumed.
 */
package app.ui;

import com.dormetec.kasir.ui.MainActivity;

import app.model.Sale;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessSalesContinuation extends ContinuationImpl {
		public Object result;
		public int state;
		public Iterator iterator;
		public int count;
		public int index;
		public Collection collection;
		public Sale sale;
		public Collection items;
		public final MainActivity activity;

		public ProcessSalesContinuation(MainActivity activity, ContinuationImpl completion) {
			super(completion);
			this.activity = activity;
		}

		@Override
		public final Object invokeSuspend(Object result) {
			this.result = result;
			// The top bit of state marks this call as a resume.
			this.state |= Integer.MIN_VALUE;
			return MainActivity.processSales(this.activity, this);
		}
}
