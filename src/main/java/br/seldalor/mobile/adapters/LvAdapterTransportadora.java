package br.seldalor.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.seldalor.mobile.classesviews.ItemListViewTransportadoras;
import br.seldalor.mobile.newkar.R;

import java.util.ArrayList;

/**
 * Adapter for the carrier list. The row id is the transportadoras _id; the code comes from a REAL
 * column ("12.0") and is shown with 6 digits.
 */
public class LvAdapterTransportadora extends BaseAdapter{

	private LayoutInflater mInflater;
	/**
	 * Held by reference, so changes show after notifyDataSetChanged.
	 */
	private ArrayList<ItemListViewTransportadoras> itens;

	public LvAdapterTransportadora(Context context, ArrayList<ItemListViewTransportadoras> itens){
		//Itens que preencheram o listview
		this.itens = itens;

		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return itens.size();
	}

	public ItemListViewTransportadoras getItem(int position) {
		return itens.get(position);
	}

	public long getItemId(int position) {
		// Returns the position. The transportadoras _id is set on the row view in getView.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemListViewTransportadoras item = itens.get(position);

		//Pega o layout do item
		View verificatela = convertView;
		// Recycled rows keep the old id, code, name and stripe, so all of them are rewritten
		// below.
		if (verificatela == null)
			verificatela = mInflater.inflate(R.layout.listviewtransportadoras, null);

		//chama as variaveis que vao ser preenchidas
		verificatela.setId(item.getId());

		TextView tvcodigotransportadora = (TextView) verificatela.findViewById(R.id.tvCodigoTransportadora);
		// The text is parsed as a double and printed with six digits and no decimals: "12.0" gives
		// "000012". Halves round up, so "12.5" gives "000013". Non-numeric text throws
		// NumberFormatException, and a null code throws NullPointerException.
		tvcodigotransportadora.setText(String.format("%06.0f", Double.valueOf(item.getCodigo())));

		TextView tvnometransportadora = (TextView) verificatela.findViewById(R.id.tvNomeTransportadora);
		tvnometransportadora.setText(item.getRazao());

		// Even positions get alterselector1 and odd positions get alterselector2.
		if (position % 2 == 0){
			verificatela.setBackgroundResource(R.drawable.alterselector1);
		}else{
			verificatela.setBackgroundResource(R.drawable.alterselector2);
		}

		return verificatela;
	}

}
