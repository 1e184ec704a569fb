/*
 * Shows the items of an order in a ListView, one row per entry of the caller's list. getView takes
 * a recycled row when given one, or inflates a new one. It stamps the row with the item's id,
 * writes the code, description, quantity, unit value and total, and alternates the background by
 * position.
 */
package br.seldalor.mobile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.seldalor.mobile.classesviews.ItemListViewItensPedido;
import br.seldalor.mobile.newkar.R;

import java.util.ArrayList;

/**
 * Adapter for the items of an order. The row id is the itenspedidos _id.
 */
public class LvAdapterItensPedido extends BaseAdapter{

	private LayoutInflater mInflater;
	/**
	 * Held by reference, so the caller's later edits show once the adapter is notified.
	 */
	private ArrayList<ItemListViewItensPedido> itens;

	public LvAdapterItensPedido(Context context, ArrayList<ItemListViewItensPedido> itens){
		//Itens que preencheram o listview
		this.itens = itens;

		//responsavel por pegar o Layout do item.
		mInflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return itens.size();
	}

	public ItemListViewItensPedido getItem(int position) {
		return itens.get(position);
	}

	/**
	 * Returns the position, not the item id; the item id is put on the row view instead, through
	 * setId in getView.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ItemListViewItensPedido item = itens.get(position);

		//Pega o layout do item
		View verificatela = convertView;
		// A recycled row is refilled in full, including its view id, so nothing from an earlier
		// item remains.
		if (verificatela == null)
			verificatela = mInflater.inflate(R.layout.listviewitenspedido, null);

		//chama as variaveis que vao ser preenchidas
		verificatela.setId(item.getId());

		TextView tvcodigoproduto = (TextView) verificatela.findViewById(R.id.tvCodigoProduto);
		tvcodigoproduto.setText(item.getCodigoProduto());

		TextView tvdescricao = (TextView) verificatela.findViewById(R.id.tvDescricao);
		tvdescricao.setText(item.getDescricao());

		TextView tvquantidade = (TextView) verificatela.findViewById(R.id.tvQuantidade);
		tvquantidade.setText(item.getQuantidade());

		TextView tvvalorunitario = (TextView) verificatela.findViewById(R.id.tvValorUnitario);
		tvvalorunitario.setText(item.getValorUnitario());

		TextView tvvalortotal = (TextView) verificatela.findViewById(R.id.tvValorTotal);
		tvvalortotal.setText(item.getValorTotal());

		// Position 3 is odd, so its row gets alterselector2, while position 0 gets alterselector1.
		if (position % 2 == 0){
			verificatela.setBackgroundResource(R.drawable.alterselector1);
		}else{
			verificatela.setBackgroundResource(R.drawable.alterselector2);
		}

		return verificatela;
	}

}
