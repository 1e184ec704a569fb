package br.seldalor.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.seldalor.mobile.classesviews.ItemListViewAvisos;
import br.seldalor.mobile.newkar.R;

import java.util.ArrayList;

/**
 * Adapter for the notice list: one text per row.
 */
public class LvAdapterAvisos extends BaseAdapter{

	private LayoutInflater mInflater;
	/**
	 * Held by reference, so changes to the list appear after notifyDataSetChanged.
	 */
	private ArrayList<ItemListViewAvisos> itens;

	public LvAdapterAvisos(Context context, ArrayList<ItemListViewAvisos> itens){
		//Itens que preencheram o listview
		this.itens = itens;

		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return itens.size();
	}

	public ItemListViewAvisos getItem(int position) {
		return itens.get(position);
	}

	public long getItemId(int position) {
		// Returns the position; the item's own _id is not used here.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemListViewAvisos item = itens.get(position);

		//Pega o layout do item
		View verificatela = convertView;
		// A recycled view arrives with the previous notice's text and stripe, so both are set on
		// every call.
		if (verificatela == null)
			verificatela = mInflater.inflate(R.layout.listviewavisos, null);

		//chama as variaveis que vao ser preenchidas
		TextView tvaviso = (TextView) verificatela.findViewById(R.id.tvAviso);
		tvaviso.setText(item.getAviso());

		// The stripe alternates by position: even rows get alterselector1, odd rows
		// alterselector2.
		if (position % 2 == 0){
			verificatela.setBackgroundResource(R.drawable.alterselector1);
		}else{
			verificatela.setBackgroundResource(R.drawable.alterselector2);
		}

		return verificatela;
	}

}
