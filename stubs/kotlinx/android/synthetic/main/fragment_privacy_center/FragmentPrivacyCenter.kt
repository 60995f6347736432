// Stand-in for the Kotlin Android Extensions' synthetic view accessors of layout fragment_privacy_center (the compiler
// plugin that generated them is gone from Kotlin 2): each property looks its view up in the fragment's view by the id
// of the same name.
package kotlinx.android.synthetic.main.fragment_privacy_center

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.seltato.tvnow.R

val Fragment.privacyToolbar: View get() = requireView().findViewById<View>(R.id.privacyToolbar)!!
val Fragment.privacyCenterDetailedButton: View get() = requireView().findViewById<View>(R.id.privacyCenterDetailedButton)!!
val Fragment.privacyCenterAdSep: View get() = requireView().findViewById<View>(R.id.privacyCenterAdSep)!!
val Fragment.privacyCenterAdLayout: View get() = requireView().findViewById<View>(R.id.privacyCenterAdLayout)!!
val Fragment.privacyCenterPushSep: View get() = requireView().findViewById<View>(R.id.privacyCenterPushSep)!!
val Fragment.privacyCenterPushLayout: View get() = requireView().findViewById<View>(R.id.privacyCenterPushLayout)!!
val Fragment.privacyCenterAnalyseSwitch: CompoundButton get() = requireView().findViewById<CompoundButton>(R.id.privacyCenterAnalyseSwitch)!!
val Fragment.privacyCenterAdSwitch: CompoundButton get() = requireView().findViewById<CompoundButton>(R.id.privacyCenterAdSwitch)!!
val Fragment.privacyCenterPushSwitch: CompoundButton get() = requireView().findViewById<CompoundButton>(R.id.privacyCenterPushSwitch)!!
val Fragment.privacyCenterActivateInDeviceSettings: TextView get() = requireView().findViewById<TextView>(R.id.privacyCenterActivateInDeviceSettings)!!
