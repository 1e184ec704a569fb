package br.seldalor.mobile.newkar;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Input masks: in the mask "#" takes a digit and any other character is written as it is, e.g.
 * "##/##/####". After each change the digits of the text are put through the mask again.
 */
public class Mask {

	/**
	 * The watcher changes only et, so it must be added to the same EditText that is passed here.
	 */
	public static TextWatcher insert(final String mask, final EditText et) {
		return new TextWatcher() {
			private boolean atualizando;

			public void afterTextChanged(Editable s) {
				if (atualizando)
					return;
				// Non-digits are stripped first, so typed or pasted separators are dropped and the
				// mask writes its own back in.
				String texto = Aplica(mask, s.toString().replaceAll("[^0-9]", ""));
				if (!texto.equals(s.toString())) {
					// setText calls this watcher again; the flag ends that inner call at once.
					atualizando = true;
					et.setText(texto);
					et.setSelection(texto.length());
					atualizando = false;
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		};
	}

	/**
	 * Fills the mask with the digits; a literal is written only when a digit follows it, and
	 * digits beyond the mask are dropped.
	 */
	private static String Aplica(String mask, String digitos) {
		StringBuilder texto = new StringBuilder();
		int i = 0;
		// For example, the mask "##/##/####" gives "12/3" from "123" and just "12" from "12", with
		// no trailing slash. An empty digit string gives "".
		for (int m = 0; m < mask.length() && i < digitos.length(); m++) {
			if (mask.charAt(m) == '#')
				texto.append(digitos.charAt(i++));
			else
				texto.append(mask.charAt(m));
		}
		return texto.toString();
	}

}
