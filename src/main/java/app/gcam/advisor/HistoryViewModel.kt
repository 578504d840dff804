/*
 * A ViewModel with no state or methods of its own.
 */
package app.gcam.advisor

import androidx.lifecycle.ViewModel

class HistoryViewModel : ViewModel()
