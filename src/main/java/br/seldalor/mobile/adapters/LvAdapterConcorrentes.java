package br.seldalor.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.seldalor.mobile.classesviews.ItemListViewConcorrentes;
import br.seldalor.mobile.newkar.R;

import java.util.ArrayList;

/**
 * Adapter for the competitors of a product: name and the competitor's product code.
 */
public class LvAdapterConcorrentes extends BaseAdapter{

	private LayoutInflater mInflater;
	/**
	 * Held by reference, so edits to the list show after notifyDataSetChanged.
	 */
	private ArrayList<ItemListViewConcorrentes> itens;

	public LvAdapterConcorrentes(Context context, ArrayList<ItemListViewConcorrentes> itens){
		//Itens que preencheram o listview
		this.itens = itens;

		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return itens.size();
	}

	public ItemListViewConcorrentes getItem(int position) {
		return itens.get(position);
	}

	public long getItemId(int position) {
		// The row id is the position, not a competitor code.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemListViewConcorrentes item = itens.get(position);

		//Pega o layout do item
		View verificatela = convertView;
		// Views are reused, so both texts and the background are reset on every call.
		if (verificatela == null)
			verificatela = mInflater.inflate(R.layout.listviewconcorrentes, null);

		//chama as variaveis que vao ser preenchidas
		TextView tvnomeconcorrente = (TextView) verificatela.findViewById(R.id.tvNomeConcorrente);
		tvnomeconcorrente.setText(item.getNomeConcorrente());

		TextView tvcodigoconcorrente = (TextView) verificatela.findViewById(R.id.tvCodigoConcorrente);
		// The code must reach setText as text; an int here would be looked up as a string resource
		// id.
		tvcodigoconcorrente.setText(item.getCodigoConcorrente());

		// Even positions get alterselector1 and odd positions get alterselector2.
		if (position % 2 == 0){
			verificatela.setBackgroundResource(R.drawable.alterselector1);
		}else{
			verificatela.setBackgroundResource(R.drawable.alterselector2);
		}

		return verificatela;
	}

}
