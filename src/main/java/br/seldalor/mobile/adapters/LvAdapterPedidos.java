/*
 * Lists orders in a ListView from the list given to the constructor. For each position, getView
 * takes a recycled row or inflates listviewpedidos. It sets the row's view id to the item's id,
 * fills in the order, date, status, client, value and itens texts, and switches between two
 * backgrounds by position.
 */
package br.seldalor.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.seldalor.mobile.classesviews.ItemListViewPedidos;
import br.seldalor.mobile.newkar.R;

import java.util.ArrayList;

/**
 * Adapter for the order list. The row id is the pedidos _id.
 */
public class LvAdapterPedidos extends BaseAdapter{

	private LayoutInflater mInflater;
	/**
	 * Kept by reference: the adapter reads the caller's list on every call and holds no copy.
	 */
	private ArrayList<ItemListViewPedidos> itens;

	public LvAdapterPedidos(Context context, ArrayList<ItemListViewPedidos> itens){
		//Itens que preencheram o listview
		this.itens = itens;

		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return itens.size();
	}

	public ItemListViewPedidos getItem(int position) {
		return itens.get(position);
	}

	/**
	 * Ids equal positions; the order's own id is carried by the row view's id, which getView sets.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A position outside 0 to getCount()-1 makes ArrayList.get throw
		// IndexOutOfBoundsException.
		ItemListViewPedidos item = itens.get(position);

		//Pega o layout do item
		View verificatela = convertView;
		// When convertView is null a new row is inflated; otherwise the old row is overwritten
		// field by field.
		if (verificatela == null)
			verificatela = mInflater.inflate(R.layout.listviewpedidos, null);

		//chama as variaveis que vao ser preenchidas
		verificatela.setId(item.getId());

		TextView tvpedido = (TextView) verificatela.findViewById(R.id.tvPedido);
		tvpedido.setText(item.getPedido());

		TextView tvdatapedido = (TextView) verificatela.findViewById(R.id.tvDataPedido);
		tvdatapedido.setText(item.getData());

		TextView tvstatuspedido = (TextView) verificatela.findViewById(R.id.tvStatusPedido);
		tvstatuspedido.setText(item.getStatus());

		TextView tvcliente = (TextView) verificatela.findViewById(R.id.tvCliente);
		tvcliente.setText(item.getCliente());

		TextView tvvalor = (TextView) verificatela.findViewById(R.id.tvValor);
		tvvalor.setText(item.getValor());

		TextView tvitens = (TextView) verificatela.findViewById(R.id.tvItens);
		tvitens.setText(item.getItens());

		// Parity picks the drawable: positions 0 and 2 get alterselector1, and positions 1 and 3
		// get alterselector2.
		if (position % 2 == 0){
			verificatela.setBackgroundResource(R.drawable.alterselector1);
		}else{
			verificatela.setBackgroundResource(R.drawable.alterselector2);
		}

		return verificatela;
	}

}
